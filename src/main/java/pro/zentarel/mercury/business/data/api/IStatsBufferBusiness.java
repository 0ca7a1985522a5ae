/*
 * Adds boolean startWork and endWork to the package-iteration contract of IIteratedWorkActionTh.
 */
package pro.zentarel.mercury.business.data.api;

import pro.zentarel.mercury.business.threads.api.IIteratedWorkActionTh;

public interface IStatsBufferBusiness extends IIteratedWorkActionTh {

    boolean startWork();

    boolean endWork();
}
