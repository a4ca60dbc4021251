/*
 * Sends a string as an HTTP request body, using the content type and charset kept by
 * ConnectionBody. applyHeaders appends "; charset=" only when a charset is set, and writeBody
 * encodes with that charset or else the platform default. writeBody closes the given stream
 * itself, so the caller must not write to it afterwards.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class TextBody extends ConnectionBody {

	public TextBody(){}

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public boolean applyHeaders(HttpURLConnection urlConn) {
		boolean ret = false;
		try {
			if (getCharset() != null && getCharset().length() > 0) {
				urlConn.setRequestProperty("Content-Type", getContentType() + "; charset=" + getCharset());
			} else {
				urlConn.setRequestProperty("Content-Type", getContentType());
			}
			ret = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean writeBody(OutputStream os) {
		boolean success = false;
		BufferedOutputStream bos = null;

		try {
			bos = new BufferedOutputStream(os);
			byte[] fData = null;
			if (getCharset() != null && getCharset().length() > 0) {
				// A null content or an unsupported charset throws here; the exception is caught
				// and false is returned.
				fData = this.getContent().getBytes(getCharset());
			} else {
				fData = this.getContent().getBytes();
			}

			int countTotal = fData.length;

			// the body is written in two parts; the tail part is at most 20 bytes
			int count2 = countTotal / 2;
			int count1 = countTotal - count2;

			// For 100 bytes the halves start as 50 and 50, then count1 is capped to 20, so 80
			// bytes go first and 20 last. For 5 bytes the split is 2 then 3. Empty content writes
			// only an empty array.
			int s = 20;
			if (count1 > s)
				count1 = s;
			count2 = countTotal - count1;

			byte[] bytes1 = null;
			if (count2 > 0)
				bytes1 = new byte[count2];

			if (bytes1 != null)
				System.arraycopy(fData, 0, bytes1, 0, bytes1.length);

			byte[] bytes2 = new byte[count1];
			System.arraycopy(fData, count2, bytes2, 0, bytes2.length);

			if (bytes1 != null) {
				bos.write(bytes1);
			}

			bos.write(bytes2);
			bos.flush();
			
			success = true;

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

			if (os != null) {
				try {
					os.close();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

		}
		return success;
	}

}
