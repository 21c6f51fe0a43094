// Stand-in for the download manager's request Priority.
package com.coolerfall.download;

public enum Priority {
    /**
     * Only HIGH exists in this stub, unlike the library's Priority, which also has LOW and NORMAL.
     */
    HIGH
}
