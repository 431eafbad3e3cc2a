/*
 * Stand-in for libfusisdk, the Focus1 headband's native SDK (a device library no machine here has; see README, stubs/).
 * JNA loads it as it would the real one (app.headband.fusi.Focus1Native): it keeps the state the calls set (the
 * device's address, name and ip, its callbacks, its LED colour, its connection) and reports it back. The device's
 * contact and attention come from fusi_stub_wear and fusi_stub_attention, which fire the registered callbacks as the
 * headband would. The build compiles it with the machine's cc (app/pom.xml).
 */
#include <stdlib.h>
#include <string.h>

typedef struct { const char *mac; const char *name; const char *ip; } device_info;
typedef void (*state_cb)(const char *key, int state);
typedef void (*value_cb)(const char *key, double value);
typedef void (*key_cb)(const char *key);
typedef void (*any_cb)(void);

enum { CONNECTING, CONNECTED, INTERRUPTED, DISCONNECTED };
enum { CONTACT, NO_CONTACT, CHECKING_CONTACT_STATE };

typedef struct device {
    char mac[64], name[64], ip[64];
    int connection, contact, led, impedance, orientation;
    state_cb connection_cb, contact_cb;
    value_cb attention_cb, meditation_cb;
    key_cb noise_cb;
    any_cb eeg_cb, error_cb;
    struct device *next;
} device;

static device *devices;

static void copy(char *to, const char *from) { strncpy(to, from ? from : "", 63); to[63] = 0; }

device *fusi_device_create(device_info info) {
    device *d = calloc(1, sizeof(device));
    copy(d->mac, info.mac); copy(d->name, info.name); copy(d->ip, info.ip);
    d->connection = DISCONNECTED; d->contact = NO_CONTACT;
    d->next = devices; devices = d;
    return d;
}

int fusi_device_dispose(device *d) {
    for (device **p = &devices; *p; p = &(*p)->next) if (*p == d) { *p = d->next; free(d); return 0; }
    return -1;
}

static void set_connection(device *d, int state) { d->connection = state; if (d->connection_cb) d->connection_cb(d->mac, state); }

int fusi_connect(device *d, state_cb cb, int flags) { d->connection_cb = cb; set_connection(d, CONNECTED); return 0; }
int fusi_disconnect(device *d) { set_connection(d, DISCONNECTED); return 0; }
int set_device_connection_callback(device *d, state_cb cb) { d->connection_cb = cb; return 0; }
int set_device_contact_state_callback(device *d, state_cb cb) { d->contact_cb = cb; return 0; }
int set_attention_callback(device *d, value_cb cb) { d->attention_cb = cb; return 0; }
int set_meditation_callback(device *d, value_cb cb) { d->meditation_cb = cb; return 0; }
int set_powerband_noise_callback(device *d, key_cb cb) { d->noise_cb = cb; return 0; }
int set_eeg_data_callback(device *d, any_cb cb) { d->eeg_cb = cb; return 0; }
int set_error_callback(device *d, any_cb cb) { d->error_cb = cb; return 0; }
int get_device_mode(device *d) { return d->connection; }
int get_device_contact_state(device *d) { return d->contact; }
int get_device_orientation(device *d) { return d->orientation; }
double get_battery_level(device *d) { return d->connection == CONNECTED ? 0.8 : -1.0; }
int fusi_set_forehead_led_color(device *d, int color) { d->led = color; return 0; }
int fusi_stub_led_color(device *d) { return d->led; }
const char *get_firmware_version(device *d) { return "1.0.0"; }
const char *get_firmware_info(device *d) { return "Focus1 1.0.0"; }
double get_alpha_peak(device *d) { return 10.0; }
int is_charging(device *d) { return 0; }
int is_impedance_test_enabled(device *d) { return d->impedance; }
void set_impedance_test_enabled(device *d, int enabled) { d->impedance = enabled; }
int set_ip(device *d, const char *ip) { copy(d->ip, ip); return 0; }

/* The headband put on (1) or taken off (0): every connected device reports its contact. */
void fusi_stub_wear(int worn) {
    for (device *d = devices; d; d = d->next) if (d->connection == CONNECTED) {
        d->contact = worn ? CONTACT : NO_CONTACT;
        if (d->contact_cb) d->contact_cb(d->mac, d->contact);
    }
}

/* One attention value (0-100) of a worn headband: every connected device in contact reports it. */
void fusi_stub_attention(double attention) {
    for (device *d = devices; d; d = d->next) if (d->connection == CONNECTED && d->contact == CONTACT) {
        if (d->attention_cb) d->attention_cb(d->mac, attention);
        if (d->meditation_cb) d->meditation_cb(d->mac, 100 - attention);
    }
}
