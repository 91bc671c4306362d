package app.crash;

/**
 * One SDK that registers with the crash handler; SDKs with the same name count as the same.
 */
public class SdkInfo {

    public final String name;

    public SdkInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SdkInfo && String.valueOf(name).equals(String.valueOf(((SdkInfo) o).name));
    }

    @Override
    public int hashCode() {
        return String.valueOf(name).hashCode();
    }
}
