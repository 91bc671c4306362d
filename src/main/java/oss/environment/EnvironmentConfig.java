/*
 * Holds the process-wide target environment in a public mutable static field, ONLINE by default,
 * and offers checks for the two sandbox variants.
 */
package oss.environment;

public class EnvironmentConfig {
    public static Environment environment = Environment.ONLINE;

    public static Environment getEnvironment() {
        return environment;
    }

    public static boolean isSandbox() {
        return environment == Environment.SANDBOX;
    }

    public static boolean isPreSandbox() {
        return environment == Environment.PRE_SANDBOX;
    }

    public static boolean isSandboxOrPreSandbox() {
        return isPreSandbox() || isSandbox();
    }

    /**
     * Passing null makes every check in this class return false, including isSandboxOrPreSandbox.
     */
    public static void setEnvironment(Environment newEnvironment) {
        environment = newEnvironment;
    }

    public enum Environment {
        ONLINE, PRE_SANDBOX, SANDBOX
    }
}
