/*
 * Collects text fields and file parts into a MultipartFormBody. The constructor sets the charset
 * (utf-8 by default), the multipart content type, a random boundary and encoded false. addField
 * and addFile silently ignore invalid input and replace duplicates. build returns the same body
 * object every time, so any add after a build changes bodies already returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 带文件上传的表单内容构建器
 */
public class MultipartFormBuilder {
    /**
     * When false, fields whose value is null or empty are dropped; when true they are kept, with
     * null stored as an empty string.
     */
    private boolean allowEmptyValues = false;
    private MultipartFormBody body = new MultipartFormBody();

    public MultipartFormBuilder(final String charset, final boolean allowEmptyValues) {
        this.body.setCharset(StringUtils.charsetOrDefault(charset, "utf-8"));
        this.body.setContentType("multipart/form-data");
        this.body.setBoundary("--------" + UUID.randomUUID() + "--------");
        this.body.setEncoded(false);
        this.allowEmptyValues = allowEmptyValues;
    }

    public MultipartFormBuilder() {
        this(null, false);
    }

    public MultipartFormBuilder(final String charset) {
        this(charset, false);
    }

    /**
     * A second build also changes the boundary of the body returned by the first, because both are
     * the same object.
     */
    public MultipartFormBody build() {
        // 每次构建都生成新的分隔符
        this.body.setBoundary("--------" + UUID.randomUUID() + "--------");
        return this.body;
    }

    public MultipartFormBuilder setEncoded(boolean value) {
        this.body.setEncoded(value);
        return this;
    }

    public MultipartFormBuilder addField(final String key, final String value) {
        if (null == key || key.length() <= 0 || ((null == value || value.length() <= 0) && !this.allowEmptyValues)) {
            return this;
        }
        if (null == this.body.getFields()) {
            this.body.setFields(new ArrayList<FieldPart>());
        }
        final FieldPart field = new FieldPart();
        field.setName(key);
        field.setValue(StringUtils.nullToEmpty(value));

        // 同名字段替换旧值
        FieldPart existsPart = null;
        // Names match case-sensitively. The old entry is removed and the new one appended, so with
        // fields a and b, adding a again gives b, a.
        for (FieldPart item : this.body.getFields()) {
            if (field.getName().equals(item.getName())) {
                existsPart = item;
                break;
            }
        }
        if (null == existsPart) {
            this.body.getFields().add(field);
            return this;
        }
        this.body.getFields().remove(existsPart);
        this.body.getFields().add(field);
        return this;
    }

    public MultipartFormBuilder addFile(final String name, final String fileName, final String filePath) {
        if (null == name || name.length() <= 0 || null == filePath || filePath.length() <= 0) {
            return this;
        }
        // With no file name given, it is taken from the path; if that also yields nothing, the
        // part is skipped.
        final String actualFileName = null == fileName || fileName.length() <= 0 ? PathUtils.getFileName(filePath) : fileName;
        if (null == actualFileName || actualFileName.length() <= 0) {
            return this;
        }
        if (null == this.body.getFiles()) {
            this.body.setFiles(new ArrayList<FilePart>());
        }

        final FilePart part = new FilePart();
        part.setName(name);
        part.setFileName(actualFileName);
        part.setFilePath(filePath);

        // 同名同文件名的文件替换旧项
        FilePart existsPart = null;
        for (FilePart item : this.body.getFiles()) {
            // Parts match only on the same name and a case-insensitive file name, so different
            // files under one field name are all kept.
            if (part.getName().equals(item.getName()) && part.getFileName().equalsIgnoreCase(item.getFileName())) {
                existsPart = item;
                break;
            }
        }
        if (null == existsPart) {
            this.body.getFiles().add(part);
            return this;
        }
        this.body.getFiles().remove(existsPart);
        this.body.getFiles().add(part);
        return this;
    }
}
