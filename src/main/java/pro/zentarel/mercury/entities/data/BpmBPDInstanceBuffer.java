package pro.zentarel.mercury.entities.data;

/**
 * A process instance record of the BPM engine's buffer.
 */
public class BpmBPDInstanceBuffer {
}
