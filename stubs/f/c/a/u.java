package f.c.a;

// Stand-in for the download manager's request priority.
public enum u {
    HIGH
}
