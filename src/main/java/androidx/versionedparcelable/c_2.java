/*
 * Writes fields into a Parcel as framed records and reads them back by id. Each record is a header
 * holding the record's total size and a field id, followed by the value. When writing, jd opens a
 * record and kn later patches its size in. When reading, id scans headers forward until the id
 * matches, then the typed read methods consume the value. ln makes a nested instance over part of
 * the same parcel.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

class c_2 extends b_2
{
    /**
     * Only passed to nested instances, growing by two spaces at each level.
     */
    private final String _oa;
    /**
     * Id of the record being written, or -1 before the first jd call, while kn does nothing.
     */
    private int apa;
    private final int fc;
    private final Parcel Yoa;
    /**
     * Position of the next header mg will read; it starts at oF and moves past every record
     * scanned.
     */
    private int bpa;
    /**
     * Maps each written field id to the position of its size placeholder.
     */
    private final SparseIntArray Zoa;
    private final int oF;
    
    c_2(final Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "");
    }
    
    c_2(final Parcel parcel, final int offset, final int end, final String indent) {
        this.Zoa = new SparseIntArray();
        this.apa = -1;
        this.bpa = 0;
        this.Yoa = parcel;
        this.oF = offset;
        this.fc = end;
        this.bpa = this.oF;
        this._oa = indent;
    }
    
    // Walks the field headers (size, id) until the given id is found; returns the position after the header or -1.
    private int mg(final int fieldId) {
        int offset;
        int size;
        int key;
        do {
            offset = this.bpa;
            if (offset >= this.fc) {
                return -1;
            }
            this.Yoa.setDataPosition(offset);
            size = this.Yoa.readInt();
            key = this.Yoa.readInt();
            // The size includes the 8-byte header, so a record at 100 with size 20 puts the next
            // header at 120; a field lying before bpa is never found again.
            this.bpa = size + offset;
        } while (key != fieldId);
        return this.Yoa.dataPosition();
    }
    
    @Override
    public byte[] nn() {
        final int length = this.Yoa.readInt();
        // -1 is what writeByteArray stores for null.
        if (length < 0) {
            return null;
        }
        final byte[] array = new byte[length];
        this.Yoa.readByteArray(array);
        return array;
    }
    
    @Override
    protected b_2 ln() {
        final Parcel parcel = this.Yoa;
        final int dataPosition = parcel.dataPosition();
        final int readOffset = this.bpa;
        int end;
        // Before any record is read, the child spans to this range's end; otherwise it stops where
        // the current record ends.
        if (readOffset == this.oF) {
            end = this.fc;
        }
        else {
            end = readOffset;
        }
        return new c_2(parcel, dataPosition, end, this._oa + "  ");
    }
    
    @Override
    public int readInt() {
        return this.Yoa.readInt();
    }
    
    @Override
    public <T extends Parcelable> T on() {
        return this.Yoa.readParcelable(c_2.class.getClassLoader());
    }
    
    @Override
    public String readString() {
        return this.Yoa.readString();
    }
    
    @Override
    public void writeByteArray(final byte[] array) {
        if (array != null) {
            this.Yoa.writeInt(array.length);
            this.Yoa.writeByteArray(array);
            return;
        }
        this.Yoa.writeInt(-1);
    }
    
    @Override
    public void writeInt(final int value) {
        this.Yoa.writeInt(value);
    }
    
    @Override
    public void a(final Parcelable parcelable) {
        this.Yoa.writeParcelable(parcelable, 0);
    }
    
    @Override
    public void writeString(final String s) {
        this.Yoa.writeString(s);
    }
    
    // Writes the size of the open field back into its header.
    @Override
    public void kn() {
        final int currentFieldKey = this.apa;
        if (currentFieldKey >= 0) {
            final int value = this.Zoa.get(currentFieldKey);
            final int dataPosition = this.Yoa.dataPosition();
            this.Yoa.setDataPosition(value);
            // A header at 100 with the position now at 140 stores 40, counting both header ints.
            this.Yoa.writeInt(dataPosition - value);
            this.Yoa.setDataPosition(dataPosition);
        }
    }
    
    @Override
    public boolean id(final int fieldId) {
        final int fieldOffset = this.mg(fieldId);
        if (fieldOffset != -1) {
            this.Yoa.setDataPosition(fieldOffset);
            return true;
        }
        return false;
    }
    
    // Closes the previous field and writes a header (size placeholder, id) for the new one.
    @Override
    public void jd(final int currentFieldKey) {
        this.kn();
        this.apa = currentFieldKey;
        this.Zoa.put(currentFieldKey, this.Yoa.dataPosition());
        this.writeInt(0);
        this.writeInt(currentFieldKey);
    }
}
