package app.scroll;

import android.net.Uri;

import java.io.IOException;

public interface UriLoader {
    /**
     * May throw IOException when loading fails.
     */
    Object load(Uri uri, LoadOptions options) throws IOException;
}
