// Stand-in for App Center's crash attachment: a named file of text or bytes.
package com.microsoft.appcenter.crashes.ingestion.models;

import java.nio.charset.StandardCharsets;

public class ErrorAttachmentLog {
    private final byte[] data;
    private final String fileName;

    private ErrorAttachmentLog(byte[] data, String fileName) {
        this.data = data;
        this.fileName = fileName;
    }

    public static ErrorAttachmentLog attachmentWithText(String text, String fileName) {
        return new ErrorAttachmentLog(text.getBytes(StandardCharsets.UTF_8), fileName);
    }

    /**
     * Ignores contentType, which App Center's attachment keeps and returns from getContentType.
     */
    public static ErrorAttachmentLog attachmentWithBinary(byte[] data, String fileName, String contentType) {
        return new ErrorAttachmentLog(data, fileName);
    }

    public byte[] getData() { return data; }
    public String getFileName() { return fileName; }
}
