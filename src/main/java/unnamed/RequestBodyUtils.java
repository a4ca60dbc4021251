/*
 * Turns a request string plus a content type and charset name into an OkHttp RequestBody, and
 * offers helpers that check charset names. createRequestBody sends the content through
 * ContentTypeParser, builds a MediaType from the parsed MIME type and charset, and returns null on
 * any failure. It logs each step through Logger, gated by whether a debug tag was given. The
 * charset helpers each check the name with Charset.isSupported and return either a valid name or
 * Charset, a caller-supplied default, or null.
 */
package unnamed;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class RequestBodyUtils {

    /**
     * 根据传参给出的信息创建一个RequestBody
     *
     * @param content     请求主体的String形式
     * @param contentType 请求主体的类型
     * @param charsetName 请求主体的编码
     * @param tag         调试标签
     * @return 不为null则成功
     */
    public static RequestBody createRequestBody(String content, String contentType,String charsetName, String tag) {
        RequestBody requestBody = null;
        // Logging is on only for a non-null, non-empty tag; the flag is passed to every Logger.log
        // call below.
        final boolean buildInDebug = tag != null && tag.length() > 0;
        if (content == null) {
            // 请求内容为空
            String err = "请求信息错误->请求内容postStr为空";
            Logger.log(buildInDebug, tag, err);
        } else {
            // 请求内容不为空
            String msg = "请求信息postStr->" + content;
            Logger.log(buildInDebug, tag, msg);
            // 解析content参数
            RequestContent requestContent = ContentTypeParser.parse(content, contentType, charsetName);
            // A null result or an empty MIME type leaves requestBody null, so callers must check
            // the return value instead of expecting an exception.
            if (requestContent == null || requestContent.getMimeType() == null || requestContent.getMimeType().length() <= 0) {
                // 错误
                String err = "请求创建错误->RequestBody无法创建,无法解析contentType和charsetName";
                Logger.log(buildInDebug, tag, err);
            } else {
                // 可以进行请求
                msg = "请求信息Content-Type->" + requestContent.getMimeType();
                Logger.log(buildInDebug, tag, msg);
                msg = "请求信息Content-Type With Charset->" + requestContent.getMimeTypeWithCharset();
                Logger.log(buildInDebug, tag, msg);
                msg = "请求信息编码方式->" + requestContent.getCharset();
                Logger.log(buildInDebug, tag, msg);
                try {
                    MediaType mediaType;
                    // The charset goes into the media type string, for example "text/plain;
                    // charset=UTF-8", so that RequestBody.create encodes the content with it; with
                    // no charset only the bare MIME type is parsed.
                    if (requestContent.getCharset() != null && requestContent.getCharset().length() > 0) {
                        mediaType = MediaType.parse(requestContent.getMimeType() + "; charset=" + requestContent.getCharset());
                    } else {
                        mediaType = MediaType.parse(requestContent.getMimeType());
                    }
                    requestBody = RequestBody.create(mediaType, content);
                } catch (Exception e) {
                    // Any failure while parsing the media type or creating the body is logged and
                    // swallowed, and null is returned.
                    e.printStackTrace();
                    String requestBuildErrorMsg = "请求创建错误->RequestBody无法创建,可能MediaType的contentType类型不支持或charset编码错误";
                    Logger.log(buildInDebug, tag, requestBuildErrorMsg);
                }
            }
        }
        return requestBody;
    }


    /**
     * 获取有效的 charsetName, 如果无效返回 null
     *
     * @param charsetName 字符编码 如 UTF-8 等 最终拼接成 text/plain;charset=UTF-8
     * @return 字符编码 如 UTF-8 等
     */
    public static String validCharsetName(String charsetName) {
        String charset = null;
        try {
            // The name is not trimmed here, so " UTF-8 " makes Charset.isSupported throw for an
            // illegal name; the catch turns that into a null result.
            if (!StringUtils.isEmpty(charsetName) && Charset.isSupported(charsetName)) {
                charset = charsetName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return charset;
    }


    /**
     * 获取 charsetName 或者 默认的 charsetName, 如果最终还是 null
     *
     * @param charsetName        字符编码 如 UTF-8 等 最终拼接成 text/plain;charset=UTF-8
     * @param defaultCharsetName 默认的字符编码 如 UTF-8 等
     * @return 字符编码 如 UTF-8 等
     */
    public static String charsetNameOrDefault(String charsetName, String defaultCharsetName) {

        String charset = null;
        try {
            if (!StringUtils.isEmpty(charsetName) && Charset.isSupported(charsetName)) {
                charset = charsetName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (charset != null) {
            return charset;
        } else {
            // The default is returned as given, without its own support check, so it may be null
            // or unsupported.
            return defaultCharsetName;
        }
    }


    /**
     * @param charsetName 字符集
     * @return 字符集 或 null
     */
    public static Charset parseCharset(String charsetName) {
        Charset charset = null;
        try {
            // Unlike validCharsetName, this trims first, so " UTF-8 " resolves to the UTF-8
            // Charset.
            if (charsetName != null && charsetName.length() > 0 && Charset.isSupported(charsetName.trim())) {
                charset = Charset.forName(charsetName.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return charset;
    }

    /**
     * @param charsetName    能得到字符集就用 找不到默认
     * @param defaultCharset 默认使用字符集
     * @return 字符集
     */
    public static Charset parseCharsetOrDefault(String charsetName, Charset defaultCharset) {
        Charset charset = null;
        try {
            if (charsetName != null && charsetName.length() > 0 && Charset.isSupported(charsetName.trim())) {
                charset = Charset.forName(charsetName.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (charset != null) {
            return charset;
        } else {
            // Reached for a null, empty or unsupported name, and also when the name is illegal and
            // the support check throws.
            return defaultCharset;
        }
    }
}
