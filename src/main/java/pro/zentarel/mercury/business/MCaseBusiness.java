package pro.zentarel.mercury.business;

/**
 * Marker type of the case business.
 */
public interface MCaseBusiness {
}
