// Stand-in for the download manager's request priority.
package f.c.a;

public enum u {
    HIGH
}
