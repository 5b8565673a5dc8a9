package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okio.ByteString;
import rxhttp.wrapper.cahce.CacheMode;

/**
 * Stand-in for RxHttp's plugins (RxHttp is not served): the reply cache, a folder of files named
 * by the request's key, kept under its size limit by dropping the oldest files.
 */
public final class RxHttpPlugins {

    private static File cacheDir;
    private static long cacheMaxSize;
    private static CacheMode cacheMode;
    private static final Set<String> excludeCacheKeys = new HashSet<>();

    public static void setCache(File directory, long maxSize, CacheMode mode) {
        cacheDir = directory;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys.addAll(Arrays.asList(keys));
    }

    /** The request's url and parameters, less the excluded keys, in one stable order. */
    public static String cacheKey(String url, Map<String, Object> params) {
        Map<String, Object> kept = new TreeMap<>(params);
        kept.keySet().removeAll(excludeCacheKeys);
        return ByteString.encodeUtf8(url + kept).md5().hex();
    }

    public static String readCache(String key) throws IOException {
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return null;
        }
        File file = new File(cacheDir, key);
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    public static synchronized void writeCache(String key, String body) throws IOException {
        if (cacheMode == null) {
            return;
        }
        cacheDir.mkdirs();
        Files.write(new File(cacheDir, key).toPath(), body.getBytes(StandardCharsets.UTF_8));
        File[] files = cacheDir.listFiles();
        // Files are ranked by when they were last written, so reading a cached reply never keeps
        // it longer; RxHttp's own DiskLruCache ranks entries by last use.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long size = 0;
        for (File file : files) {
            size += file.length();
            if (size > cacheMaxSize) {
                file.delete();
            }
        }
    }
}
