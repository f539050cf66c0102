// Stand-in for the game's API: only the members this plug-in calls.
package csci.ooad.polymorphia.intf;

public interface CommandFactory {
    Command createDoNothingCommand();

    Command createMoveCommand(ICharacter character, String roomName);

    Command createWearCommand(ICharacter character, IArmor armor);

    Command createEatCommand(ICharacter character, IFood food);

    Command createFightCommand(ICharacter first, ICharacter second);
}
