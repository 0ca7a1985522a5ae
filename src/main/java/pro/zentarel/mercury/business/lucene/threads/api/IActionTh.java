/*
 * Declares one Context-driven action that returns a String and may throw MercuryException, plus a
 * debug switch.
 */
package pro.zentarel.mercury.business.lucene.threads.api;

import pro.zentarel.mercury.context.Context;
import pro.zentarel.mercury.exceptions.MercuryException;

public interface IActionTh {

    public String action(Context context) throws MercuryException;

    public void setDebug(boolean debug);
}
