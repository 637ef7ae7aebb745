// Shared by the player stand-ins (LiteAV, Aliyun, ExoPlayer): a local media file's path and a WAV file's length.
package standin;

import android.net.Uri;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class LocalMedia {
    private LocalMedia() {
    }

    /** The file path of a local url (a path or file:// uri), null for a network url. */
    public static String localPath(String url) {
        if (url == null) {
            return "";
        }
        if (url.startsWith("/")) {
            return url;
        }
        if (url.startsWith("file:")) {
            return Uri.parse(url).getPath();
        }
        return null;
    }

    /** Duration of a PCM WAV file from its header, or -1 when it is not one. */
    public static long wavDurationMs(String path) {
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(path, "r");
            byte[] head = new byte[12];
            file.readFully(head);
            if (!"RIFF".equals(new String(head, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(head, 8, 4, "US-ASCII"))) {
                return -1;
            }
            long byteRate = -1;
            byte[] chunk = new byte[8];
            while (file.getFilePointer() + 8 <= file.length()) {
                file.readFully(chunk);
                String id = new String(chunk, 0, 4, "US-ASCII");
                long size = (chunk[4] & 0xffL) | (chunk[5] & 0xffL) << 8 | (chunk[6] & 0xffL) << 16 | (chunk[7] & 0xffL) << 24;
                if ("fmt ".equals(id)) {
                    byte[] fmt = new byte[16];
                    file.readFully(fmt);
                    byteRate = (fmt[8] & 0xffL) | (fmt[9] & 0xffL) << 8 | (fmt[10] & 0xffL) << 16 | (fmt[11] & 0xffL) << 24;
                    file.seek(file.getFilePointer() + size - 16 + (size & 1));
                } else if ("data".equals(id)) {
                    long data = Math.min(size, file.length() - file.getFilePointer());
                    return byteRate > 0 ? data * 1000 / byteRate : -1;
                } else {
                    file.seek(file.getFilePointer() + size + (size & 1));
                }
            }
            return -1;
        } catch (IOException | RuntimeException e) {
            return -1;
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
            }
        }
    }
}
