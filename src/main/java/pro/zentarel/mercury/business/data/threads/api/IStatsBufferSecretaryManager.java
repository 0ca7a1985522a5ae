/*
 * Marker interface that adds no members to SecretaryManager.
 */
package pro.zentarel.mercury.business.data.threads.api;

import pro.zentarel.mercury.business.SecretaryManager;

public interface IStatsBufferSecretaryManager extends SecretaryManager {
}
