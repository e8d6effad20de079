package app.listeners3;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the player and NetPrime screens.
 */
public class WebPlayerHost extends AppCompatActivity {
}
