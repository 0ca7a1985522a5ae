package pro.zentarel.mercury.business.lucene.api;

import pro.zentarel.mercury.business.threads.api.IIteratedWorkActionTh;

public interface ILucCaseSaveBufferBusiness extends IIteratedWorkActionTh {

    /**
     * Start work on indexing cases
     * */
    public boolean startWork();

    /**
     * End work on indexing cases
     * */
    public boolean endWork();

    /**
     * Tells whether indexing work is in progress, between startWork and endWork.
     */
    public boolean isWork();
}
