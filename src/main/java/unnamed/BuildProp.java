/*
 * Loads the system partition's build.prop into a Properties object once, on the first getInstance
 * call, and exposes read-only lookups on it. The volatile field and double-checked lock let only
 * one thread build the instance. If reading the file throws IOException, the exception reaches the
 * caller, instance stays null, and the next getInstance call tries the load again.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Java读取build.prop文件内容
 */
public class BuildProp {
    /**
     * volatile makes the fully loaded object visible to threads that read instance outside the
     * synchronized block.
     */
    private volatile static BuildProp instance = null;
    private Properties properties = new Properties();

    public static BuildProp getInstance() throws IOException {
        if (instance == null) {
            synchronized (BuildProp.class) {
                if (instance == null) {
                    instance = new BuildProp();
                }
            }
        }
        return instance;
    }

    /**
     * Environment.getRootDirectory() is the system directory, so the file read is build.prop
     * directly inside it; try-with-resources closes the stream even when load fails.
     */
    private BuildProp() throws IOException {
        File buildFile = new File(Environment.getRootDirectory(), "build.prop");
        try (FileInputStream in = new FileInputStream(buildFile)) {
            properties.load(in);
        }
    }

    public boolean containsKey(Object key) {
        return properties.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return properties.containsValue(value);
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    /**
     * Example: for a key absent from the file, getPropertyOrDefault(key, "n/a") returns "n/a".
     */
    public String getPropertyOrDefault(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    /**
     * Hashtable.entrySet returns a view backed by the properties, so changes made through it
     * change what later lookups return.
     */
    public Set<Map.Entry<Object, Object>> getEntries() {
        return properties.entrySet();
    }

    public boolean isEmpty() {
        return properties.isEmpty();
    }
}
