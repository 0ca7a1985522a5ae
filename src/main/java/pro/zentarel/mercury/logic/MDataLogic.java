package pro.zentarel.mercury.logic;

/**
 * Data logic of one entity type T with key type K.
 */
public interface MDataLogic<T, K> {
}
