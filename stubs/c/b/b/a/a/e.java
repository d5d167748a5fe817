// Stand-in for the ad service's banner request (not rebuilt), built from its nested builder a_2.
package c.b.b.a.a;

public class e {

    public static class a_2 {
    }

    public e(a_2 builder) {
    }
}
