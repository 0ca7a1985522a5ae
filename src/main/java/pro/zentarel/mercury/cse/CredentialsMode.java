package pro.zentarel.mercury.cse;

/**
 * Which cases a search may give: all, or only those where the caller is a participant.
 */
public enum CredentialsMode {
    /**
     * In searchInDB a null mode behaves like ALL.
     */
    ALL, PARTICIPANT
}
