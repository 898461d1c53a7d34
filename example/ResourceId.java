// Prints the id of each resource named as type/name, read from R.
public class ResourceId {
    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            // Limit 2 keeps later slashes in the field name; with no slash, parts[1] throws and is
            // reported below.
            String[] parts = arg.split("/", 2);
            try {
                Class<?> type = Class.forName("com.tool.calc.beijing.R$" + parts[0]);
                int id = type.getField(parts[1]).getInt(null);
                System.out.printf("%s = 0x%08x%n", arg, id);
            } catch (ClassNotFoundException | NoSuchFieldException | ArrayIndexOutOfBoundsException e) {
                System.err.println("no resource " + arg);
                // Stops at the first bad argument, so later ones are never printed.
                System.exit(1);
            }
        }
    }
}
