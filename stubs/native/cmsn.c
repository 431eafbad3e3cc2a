/*
 * Stand-in for libcmsn, the Crimson headband's native SDK (a device library no machine here has; see README, stubs/).
 * JNA binds it as it would the real one (tech.velvivan.crimsonsdk.CrimsonNative): it keeps the log callback and each
 * device's callbacks that the calls set. A device is made by cmsn_stub_device (the real one is made by the Dart side's
 * own binding); cmsn_stub_wear and cmsn_stub_attention give its contact and attention, firing the registered callbacks
 * as the headband would. The build compiles it with the machine's cc (app/pom.xml).
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef void (*log_cb)(const char *message);
typedef void (*float_cb)(const char *uid, float value);
typedef void (*int_cb)(const char *uid, int value);
typedef void (*lead_off_cb)(const char *uid, int msg_id, int center, int side);
typedef void (*eeg_cb)(const char *uid, void *packet);

typedef struct crimson {
    char uid[64];
    int contact;
    float_cb attention, meditation;
    int_cb contact_cb, orientation, signal_quality;
    lead_off_cb lead_off;
    eeg_cb eeg;
    struct crimson *next;
} crimson;

static log_cb logger;
static crimson *devices;

static void say(const char *what, crimson *c) {
    char line[128];
    if (!logger) return;
    snprintf(line, sizeof line, "%s %s", what, c->uid);
    logger(line);
}

int cmsn_set_log_callback(log_cb cb) { logger = cb; return 0; }
int cmsn_set_eeg_data_callback(crimson *c, eeg_cb cb) { c->eeg = cb; return 0; }
int cmsn_set_attention_callback(crimson *c, float_cb cb) { c->attention = cb; say(cb ? "attention on" : "attention off", c); return 0; }
int cmsn_set_meditation_callback(crimson *c, float_cb cb) { c->meditation = cb; return 0; }
int cmsn_set_signal_quality_warning_callback(crimson *c, int_cb cb) { c->signal_quality = cb; return 0; }
int cmsn_set_orientation_change_callback(crimson *c, int_cb cb) { c->orientation = cb; return 0; }
int cmsn_set_contact_state_change_callback(crimson *c, int_cb cb) { c->contact_cb = cb; return 0; }
int cmsn_set_lead_off_status_callback(crimson *c, lead_off_cb cb) { c->lead_off = cb; return 0; }

crimson *cmsn_stub_device(const char *uid) {
    crimson *c = calloc(1, sizeof(crimson));
    strncpy(c->uid, uid ? uid : "", 63);
    c->next = devices; devices = c;
    return c;
}

/* The headband put on (1) or taken off (0): each device reports its contact and, taken off, its electrodes off. */
void cmsn_stub_wear(int worn) {
    for (crimson *c = devices; c; c = c->next) {
        c->contact = worn;
        if (c->contact_cb) c->contact_cb(c->uid, worn ? 2 : 0);
        if (!worn && c->lead_off) c->lead_off(c->uid, 0, 1, 1);
    }
}

/* One attention value (0-100): each device in contact reports it. */
void cmsn_stub_attention(float attention) {
    for (crimson *c = devices; c; c = c->next) if (c->contact) {
        if (c->attention) c->attention(c->uid, attention);
        if (c->meditation) c->meditation(c->uid, 100 - attention);
    }
}
