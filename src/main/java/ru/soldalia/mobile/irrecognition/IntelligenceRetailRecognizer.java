package ru.soldalia.mobile.irrecognition;

import com.eldatia.lib.EldaTia;

import ru.soldalia.mobile.JniContextWrapper;

/**
 * Thin wrapper that returns results of the EldaTia library as strings for callers.
 */
public class IntelligenceRetailRecognizer {
    public static final String LOG_TAG = IntelligenceRetailRecognizer.class.getSimpleName();

    private EldaTia m_irRecognizer;

    public IntelligenceRetailRecognizer() {
        m_irRecognizer = new EldaTia(JniContextWrapper.getBaseContext());
    }

    // Returns the name of the initialization result
    public String init(String folderId, String modelsConfigJson, String sysParamsJson) {
        return m_irRecognizer.init(folderId, modelsConfigJson, sysParamsJson, (String)null, false).name();
    }

    // Returns the name of the camera start result
    public String start(String folderId, String cameraSettingJson) {
        return m_irRecognizer.start(folderId, cameraSettingJson).name();
    }

    /**
     * Returns the string form of the library's reports for the given folder.
     */
    public String reports(String folderId) {
        return m_irRecognizer.reports(folderId).toString();
    }
}
