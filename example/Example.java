import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.ReplayVariableManager;
import com.zerog.ia.installer.util.VariableManager;

/**
 * Records a few installer variables, saves them as a response file in the folder given as the
 * first argument, prints it and its interactions XML, then keeps two recent projects.
 */
public class Example {

    /**
     * Needs the output folder as args[0]; without an argument, setOutputFile throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        VariableManager variables = VariableManager.c();
        variables.a("USER_INSTALL_DIR", "C:\\Program Files\\Demo");
        variables.a("CHOSEN_INSTALL_SET", "Typical");
        variables.a("USER_SUPPLIED_PASSWORD", "secret");

        ReplayVariableManager replay = ReplayVariableManager.getInstance();
        // Names may be given with or without the surrounding dollars; VariableManager.e maps both
        // forms to the same stored name.
        replay.addVariables(new String[] {"$USER_INSTALL_DIR$", "CHOSEN_INSTALL_SET"}, "Choose Install Folder");
        replay.addVariable("USER_SUPPLIED_PASSWORD", "Password");
        replay.setOperationVariables(new Vector()); // the password is always blanked
        // args[0] is a folder; the response file is written inside it as installer.properties.
        replay.setOutputFile(args[0]);
        replay.save();
        System.out.println(Files.readString(Path.of(replay.getOutputFile())));
        System.out.println(replay.buildInteractions());

        Preferences preferences = Preferences.getInstance();
        preferences.addProjectFile(new File(args[0], "first.iap_xml"));
        preferences.addProjectFile(new File(args[0], "second.iap_xml"));
        preferences.save();
        System.out.println("Recent projects: " + preferences.getProjectFiles());
    }
}
