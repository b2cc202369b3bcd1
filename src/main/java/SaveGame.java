import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps the quickest draw string in a record store of its own, so that it outlasts the MIDlet.
 */
public class SaveGame {
    static final String DBNAME = "Blazing guns save";

    /** Returns the string last saved, or null when nothing was saved. */
    public static String getGameData() {
        try {
            RecordStore rec = RecordStore.openRecordStore(DBNAME, true);
            String data = null;
            if (rec.getNumRecords() > 0) {
                data = new String(rec.getRecord(1));
            }
            rec.closeRecordStore();
            return data;
        } catch (RecordStoreException rse) {
            return null;
        }
    }

    public static void saveGame(String gameData) {
        try {
            RecordStore rec = RecordStore.openRecordStore(DBNAME, true);
            byte[] b = gameData.getBytes();
            if (rec.getNumRecords() > 0) {
                rec.setRecord(1, b, 0, b.length);
            } else {
                rec.addRecord(b, 0, b.length);
            }
            rec.closeRecordStore();
        } catch (RecordStoreException rse) {
        }
    }
}
