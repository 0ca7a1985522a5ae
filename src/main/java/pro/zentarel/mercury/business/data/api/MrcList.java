package pro.zentarel.mercury.business.data.api;

import java.util.ArrayList;

/**
 * A list of Mrc objects.
 */
public class MrcList extends ArrayList<MrcObject> {
}
