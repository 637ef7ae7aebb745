package server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Files and uploads.
 *
 * GET /files/{path...}: media. "uploads/..." is read from the upload folder (StubServer.uploadDir()), anything else
 * from &lt;data&gt;/media/; unknown files answer 404.
 *
 * PUT /cos/{key...}: the upload path of the Tencent COS stand-in. The body is the file's raw bytes, the key is the
 * COS object key (any depth of slashes, e.g. the uploadPath of GET /api/cos/credentials plus "12.wav"). The file is
 * stored as uploads/cos/&lt;key&gt; and the answer is 200 with {"url": "&lt;base&gt;files/uploads/cos/&lt;key&gt;"}, the URL
 * that then serves it. A key with ".." is refused (400).
 */
final class FileRoutes {
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put("png", "image/png");
        TYPES.put("jpg", "image/jpeg");
        TYPES.put("jpeg", "image/jpeg");
        TYPES.put("gif", "image/gif");
        TYPES.put("webp", "image/webp");
        TYPES.put("mp3", "audio/mpeg");
        TYPES.put("wav", "audio/wav");
        TYPES.put("m4a", "audio/mp4");
        TYPES.put("aac", "audio/aac");
        TYPES.put("mp4", "video/mp4");
        TYPES.put("html", "text/html; charset=utf-8");
        TYPES.put("htm", "text/html; charset=utf-8");
        TYPES.put("txt", "text/plain; charset=utf-8");
        TYPES.put("json", "application/json; charset=utf-8");
        TYPES.put("css", "text/css; charset=utf-8");
        TYPES.put("js", "application/javascript; charset=utf-8");
    }

    private FileRoutes() {
    }

    static void register(final StubServer s) {
        s.route("GET", "/files/{path...}", ex -> {
            String rel = ex.pathParam("path");
            Path file = resolve(s, rel);
            if (file == null || !Files.isRegularFile(file)) {
                throw new ApiException(404, "File not found: " + rel);
            }
            return new StubServer.RawBody(contentType(rel), Files.readAllBytes(file));
        });

        s.route("PUT", "/cos/{key...}", ex -> {
            String key = ex.pathParam("key");
            String rel = "uploads/cos/" + key;
            save(s, rel, ex.bytes());
            Map<String, String> answer = new HashMap<>();
            answer.put("url", s.mediaUrl(rel));
            return answer;
        });
    }

    /** Stores bytes as files/&lt;rel&gt;; rel must start with "uploads/". */
    static void save(StubServer s, String rel, byte[] bytes) throws IOException {
        Path file = resolve(s, rel);
        if (file == null || !rel.startsWith("uploads/")) {
            throw new ApiException(400, "Bad file name: " + rel);
        }
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }

    /** The file behind files/&lt;rel&gt;, or null when rel leaves its folder. */
    private static Path resolve(StubServer s, String rel) {
        Path base;
        String rest;
        if (rel.startsWith("uploads/")) {
            base = s.uploadDir();
            rest = rel.substring("uploads/".length());
        } else {
            base = s.dataDir().resolve("media").normalize();
            rest = rel;
        }
        if (rest.isEmpty() || rest.contains("..")) {
            return null;
        }
        Path file = base.resolve(rest).normalize();
        return file.startsWith(base) ? file : null;
    }

    private static String contentType(String rel) {
        int dot = rel.lastIndexOf('.');
        String t = dot < 0 ? null : TYPES.get(rel.substring(dot + 1).toLowerCase());
        return t != null ? t : "application/octet-stream";
    }
}
