// Stands in for androidx MenuBuilder (renamed p.l; s = optional icons visible).
package p;

/** The toolbar's menu is the framework's, never this class, so the flag is only kept. */
public class l {
    public boolean s;
}
