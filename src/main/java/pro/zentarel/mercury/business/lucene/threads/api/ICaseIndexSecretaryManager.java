/*
 * Marker interface that adds no members to SecretaryManager.
 */
package pro.zentarel.mercury.business.lucene.threads.api;

import pro.zentarel.mercury.business.SecretaryManager;

public interface ICaseIndexSecretaryManager extends SecretaryManager {
}
