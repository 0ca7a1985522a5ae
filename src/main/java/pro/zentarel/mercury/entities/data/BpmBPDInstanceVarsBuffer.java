package pro.zentarel.mercury.entities.data;

/**
 * A process variable record of the BPM engine's buffer.
 */
public class BpmBPDInstanceVarsBuffer {
}
