/*
 * Stand-in for the MMKV key-value store (com.tencent:mmkv). The served library stores through a
 * native library built for Android devices, which cannot load in Robolectric's JVM, so this small
 * replacement keeps the values in a properties file under the root given to initialize. Only the
 * members the app calls are here.
 */
package com.tencent.mmkv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final MMKV DEFAULT = new MMKV(DEFAULT_ID);
    private static volatile String rootDir;

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /** Sets the folder the stores live in; instances already handed out follow it from now on. */
    public static String initialize(String rootDir) {
        new File(rootDir).mkdirs();
        MMKV.rootDir = rootDir;
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public boolean encode(String key, int value) {
        return put(key, Integer.toString(value));
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public int decodeInt(String key, int defaultValue) {
        String value = load().getProperty(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public String decodeString(String key) {
        return load().getProperty(key);
    }

    // The root is looked up at each read and write, so the store is always the one under the
    // folder last given to initialize.
    private File file() {
        String root = rootDir;
        if (root == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new File(root, mmapID);
    }

    private synchronized Properties load() {
        Properties properties = new Properties();
        File file = file();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return properties;
    }

    private synchronized boolean put(String key, String value) {
        Properties properties = load();
        properties.setProperty(key, value);
        File file = file();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
