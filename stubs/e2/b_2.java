package e2;

/**
 * Stand-in for the ad SDK's full-screen content callback: c when the ad fails to show, f when it
 * is dismissed.
 */
public abstract class b_2 {
    public void c(h_2 adError) {
    }

    public void f() {
    }
}
