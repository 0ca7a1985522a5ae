package pro.zentarel.mercury.entities.data;

/**
 * A task record of the BPM engine's buffer.
 */
public class BpmTaskBuffer {
}
