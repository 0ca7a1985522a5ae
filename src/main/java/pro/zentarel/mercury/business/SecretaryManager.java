package pro.zentarel.mercury.business;

/**
 * A background worker of Mercury.
 */
public interface SecretaryManager {
}
