// Stand-in for the ad view's controller (not rebuilt): i is the manager of the loaded banner,
// null until the view is given one.
package c.b.b.a.e.a;

public class it {
    public pr i;
}
