/*
 * Plain holder pairing a label and URL with an integer index.
 */
package app.model.parcel;

public class Option {
    public String label;
    public String url;
    public int index;
}
