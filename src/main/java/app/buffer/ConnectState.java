/*
 * Holds a four-int record that isValid accepts only when state is one of two constants and
 * checksum is the bitwise complement of valueB. refresh restores both rules from valueB and the
 * current state, while setValues stores raw values without checking them.
 */
package app.buffer;

public class ConnectState {
    static final int BLOCK_SIZE = 16;
    static final int STATE_VALUE_STOP = 1438340539;
    static final int STATE_VALUE_INCOMPLETE = 1437226410;

    public int state = 0;
    public int valueA = 0;
    public int valueB = 0;
    public int checksum = 0;

    public ConnectState() {

    }

    public void refresh(){
        // With valueB 5 the checksum becomes -6, which is what isValid compares against.
        this.checksum = ~valueB;
        this.state = this.isActive() ? STATE_VALUE_STOP : STATE_VALUE_INCOMPLETE;
    }

    public void setValues(int state, int valueA, int valueB, int checksum){
        this.state = state;
        this.valueA = valueA;
        this.valueB = valueB;
        this.checksum = checksum;

    }

    public boolean isActive() {
        return STATE_VALUE_STOP == state;
    }

    // Valid when the state is a known value and the checksum is the complement of valueB.
    public boolean isValid() {
        return (STATE_VALUE_INCOMPLETE == state || STATE_VALUE_STOP == state) && checksum == ~valueB;
    }

    public int getBlockSize(){
        return BLOCK_SIZE;
    }

    public void resetState() {
        this.state = STATE_VALUE_STOP;
    }
}
