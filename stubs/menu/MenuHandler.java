// Stands in for a listener type of AppCompat's AlertController.AlertParams (renamed menu.MenuHandler); appcompat.DialogParams only declares a field of it, which nothing sets.
package menu;

public interface MenuHandler {
}
