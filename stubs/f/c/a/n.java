// Stand-in for the download manager's request and its builder a_2.
package f.c.a;

import android.net.Uri;

public class n {
    public final Uri uri;
    public final int retries;
    public final long retryIntervalMs;
    public final long progressIntervalMs;
    public final String filePath;
    public final b_2 listener;

    public n(a_2 builder) {
        uri = builder.b;
        retries = builder.c;
        retryIntervalMs = builder.d;
        progressIntervalMs = builder.h;
        filePath = builder.f_4;
        listener = builder.j;
    }

    public static class a_2 {
        public Uri b;
        /** Retries after a failed attempt. */
        public int c;
        /** Wait before a retry, in ms. */
        public long d;
        /** Least time between two progress reports, in ms. */
        public long h;
        public u g;
        public int i;
        public String f_4;
        public b_2 j;
    }
}
