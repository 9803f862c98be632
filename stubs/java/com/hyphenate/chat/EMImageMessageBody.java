// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): the content of an image message.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {
    private final String mFileName;

    public EMImageMessageBody(File imageFile) {
        mFileName = imageFile.getName();
    }

    public String getFileName() {
        return mFileName;
    }
}
