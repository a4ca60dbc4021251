/*
 * Holds the field name, the file name and the local path of one multipart file, with plain getters
 * and setters; all three start null until set.
 */
package unnamed;

/**
 * A file of a multipart body.
 */
public class FilePart {
    private String name;
    private String fileName;
    private String filePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
