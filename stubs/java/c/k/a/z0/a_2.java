package c.k.a.z0;

/**
 * Stand-in for the helper that hides the config address in the code. It decodes nothing: it
 * returns the address from the system property config.url, which points at this machine.
 */
public final class a_2 {

    private a_2() {
    }

    public static String a(String hidden) {
        return System.getProperty("config.url", "http://127.0.0.1:8080/config.json");
    }
}
