/*
 * Marker interface that adds no members to SecretaryManager.
 */
package pro.zentarel.mercury.business.bpm.api;

import pro.zentarel.mercury.business.SecretaryManager;

public interface IBpmTaskNarrativeBufferSecretaryManager extends SecretaryManager {
}
