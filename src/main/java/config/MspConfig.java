package config;

/**
 * Settings of the payment device-info part, kept in memory once set.
 */
public class MspConfig {

    public static String triDesKey;
}
