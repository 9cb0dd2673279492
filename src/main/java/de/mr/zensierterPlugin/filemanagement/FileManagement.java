/*
 * Keeps one shared YAML store for job data under plugins/JobSystem, with paths relative to the
 * server's working directory: cfg is loaded when the class initializes, createFile makes the
 * folder and an empty file if absent, and saveConfig writes cfg back to disk.
 */
package de.mr.zensierterPlugin.filemanagement;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class FileManagement {

    public static File ordner = new File("plugins/JobSystem");
    public static File file = new File("plugins/JobSystem/JobInfo.yml");
    public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public static void createFile(){
        if(!(file.exists())) {
            try {
                ordner.mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized so that two saves of the shared cfg never write the file at the same moment.
     */
    public static synchronized void saveConfig(){
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
