package app.codec;

final class GroupDecoder extends DecoderBase {
    @Override
    public void decode(InputCursor cursor) {
        StringBuilder groupChars = new StringBuilder();

        while (cursor.hasMoreCharacters()) {
            char c = cursor.getCurrentChar();
            cursor.pos++;
            appendChar(c, groupChars);

            if (groupChars.length() % getGroupSize() != 0) continue;

            emitGroup(cursor, groupChars);

            // Stop when the look-ahead picks a different mode than this one
            boolean hasNextGroup = CodecUtil.countMatching(cursor.getMessage(), cursor.pos, getGroupSize()) == getGroupSize();
            if (!hasNextGroup) {
                cursor.signalEncoderChange(0);
                break;
            }
        }

        finish(cursor, groupChars);
    }

    @Override
    int appendChar(char c, StringBuilder buffer) {
        if (c >= '0' && c <= '9') {
            buffer.append((char)(c - 44));
            return 1;
        }

        if (c >= 'A' && c <= 'Z') {
            buffer.append((char)(c - 51));
            return 1;
        }

        if (c == '>') {
            buffer.append('\u0002');
            return 1;
        }

        if (c == '*') {
            buffer.append('\u0001');
            return 1;
        }

        if (c == ' ') {
            buffer.append('\u0003');
            return 1;
        }

        if (c == '\r') {
            buffer.append('\0');
            return 1;
        }

        CodecUtil.rejectCharacter(c);
        return 1;
    }

    @Override public int getGroupSize() { return 3; }

    @Override
    void finish(InputCursor cursor, StringBuilder groupChars) {
        cursor.updateCapacity();

        int available = cursor.getCapacityInfo().getDataCapacity() - cursor.getCodewordCount();
        int residualChars = groupChars.length();
        cursor.pos -= residualChars;

        // Write 0xFE unless exactly one character is left for exactly one free codeword (or none for none)
        if (cursor.getRemainingCharacters() > 1 || available > 1 || cursor.getRemainingCharacters() != available) {
            cursor.writeCodeword('\u00fe');
        }

        if (cursor.getNewEncoding() < 0) {
            cursor.signalEncoderChange(0);
        }
    }
}
