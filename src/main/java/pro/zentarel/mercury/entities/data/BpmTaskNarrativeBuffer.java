package pro.zentarel.mercury.entities.data;

/**
 * A task narrative record of the BPM engine's buffer.
 */
public class BpmTaskNarrativeBuffer {
}
