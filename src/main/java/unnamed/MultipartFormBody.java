/*
 * Builds a multipart/form-data body from text fields and files and writes it to a connection's
 * output stream. The caller sets a boundary, fields and files first. applyHeaders puts that same
 * boundary into the Content-Type header, and writeBody uses it to separate the parts. writeBody
 * writes every field part, then every file part streamed from disk, then the closing delimiter. It
 * reports any failure by returning false instead of throwing.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.List;

/**
 * A multipart/form-data body of text fields and files.
 */
public class MultipartFormBody extends ConnectionBody {
    /**
     * Used both in the header and between parts, so it must be set before either method runs, and
     * it must not occur inside any part's content, because the receiver splits the body on "--" +
     * boundary.
     */
    private String boundary;
    /**
     * When true, field values are URL-encoded with the body charset; file contents are copied as
     * raw bytes in either case.
     */
    private boolean encoded;
    private List<FieldPart> fields;
    private List<FilePart> files;

    public void setBoundary(String boundary) {
        this.boundary = boundary;
    }

    public void setEncoded(boolean encoded) {
        this.encoded = encoded;
    }

    public List<FieldPart> getFields() {
        return fields;
    }

    public void setFields(List<FieldPart> fields) {
        this.fields = fields;
    }

    public List<FilePart> getFiles() {
        return files;
    }

    public void setFiles(List<FilePart> files) {
        this.files = files;
    }

    @Override
    public boolean applyHeaders(HttpURLConnection urlConn) {
        urlConn.setRequestProperty("Content-Type", getContentType() + "; boundary=" + boundary);
        return true;
    }

    /**
     * Writes the fields, then the files, each as a part; field values are URL-encoded when the
     * body is encoded.
     */
    @Override
    public boolean writeBody(OutputStream os) {
        try {
            String charset = getCharset();
            // A null list is skipped, so a body with neither fields nor files still gets its
            // closing delimiter.
            if (fields != null) {
                for (FieldPart field : fields) {
                    String value = encoded ? URLEncoder.encode(field.getValue(), charset) : field.getValue();
                    os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getName()
                            + "\"\r\n\r\n" + value + "\r\n").getBytes(charset));
                }
            }
            if (files != null) {
                for (FilePart file : files) {
                    os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getName()
                            + "\"; filename=\"" + file.getFileName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(charset));
                    // try-with-resources closes the file even when a write fails; that failure
                    // then ends the whole body through the outer catch.
                    try (InputStream in = new FileInputStream(file.getFilePath())) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            os.write(buffer, 0, n);
                        }
                    }
                    // The CRLF ends the file content so the next "--" delimiter starts on its own
                    // line.
                    os.write("\r\n".getBytes(charset));
                }
            }
            // The trailing "--" marks the last part; for boundary "b" the body ends with "--b--"
            // and CRLF.
            os.write(("--" + boundary + "--\r\n").getBytes(charset));
            os.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including an unknown charset or a missing file, becomes false; bytes
            // already written stay in the stream.
            return false;
        }
    }
}
