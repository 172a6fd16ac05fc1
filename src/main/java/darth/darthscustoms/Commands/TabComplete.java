package darth.darthscustoms.Commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Tab completion for /cgive. For the word being typed it offers the next word of each custom name
 * whose earlier words equal the words already typed.
 */
public class TabComplete implements TabCompleter {
    // The names that cgive matches, case ignored.
    private static final String[] customs = {"end bow", "zeus bow", "hedge trimmers", "light stick",
            "party bow", "nether rod", "bounty blade", "tin foil hat", "tunnelers pickaxe",
            "auto smelt shovel", "timber axe", "phantoms cloak", "radioactive hat", "miners toolkit",
            "reggiball", "boomer bow"};

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> options = new ArrayList<>();
        int last = args.length - 1;
        for (String custom : customs) {
            String[] words = custom.split(" ");
            boolean match = words.length > last;
            for (int i = 0; match && i < last; i++) {
                match = words[i].equalsIgnoreCase(args[i]);
            }
            if (match && words[last].startsWith(args[last].toLowerCase()) && !options.contains(words[last])) {
                options.add(words[last]);
            }
        }
        return options;
    }
}
